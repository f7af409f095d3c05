package com.dorreria.big4.tasks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class TaskExecutor {
	
	ExecutorService pool=Executors.newFixedThreadPool(5);
    /**
     * Up to five tasks run at once; a rejected task is logged, not rethrown.
     */
    public void excecute(AbsTask<?> task){
    	try{
    		pool.execute(task);
	    }catch (RejectedExecutionException e) {
	    	e.printStackTrace();
		}
    }
    public void shutdown(){
    	pool.shutdownNow();
    }
}
