package com.dorreria.big4.tasks;

import com.dorreria.big4.consts.Constants;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

public class TaskExecutor {
	
	ExecutorService pool=Executors.newFixedThreadPool(Constants.Nums.THREAD_POOL_SIZE);
    /**
     * Up to THREAD_POOL_SIZE tasks run at once; a rejected task is logged, not rethrown.
     */
    public void execute(AbsTask<?> task){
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
