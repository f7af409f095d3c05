package com.bririvo.zhiting.ui.user;

import com.bririvo.zhiting.bean.park.OrderDetail;
import com.bririvo.zhiting.util.parser.Parser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.TimeZone;

class OrderActivity$1 implements Comparator {
    final OrderActivity activity;

    OrderActivity$1(OrderActivity paramOrderActivity) {
        activity = paramOrderActivity;
    }

    @Override
    public int compare(Object paramObject1, Object paramObject2) {
        return compareOrderTime((OrderDetail) paramObject1, (OrderDetail) paramObject2);
    }

    // Orders with a later begin time come first
    public int compareOrderTime(OrderDetail order1, OrderDetail order2) {
        int result = 1;
        SimpleDateFormat localSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = new Date();
        Date date2 = new Date();
        try {
            date1 = localSimpleDateFormat.parse(Parser.toBeijingTime(order1.getOrderBeginTime(), TimeZone.getTimeZone("CST")));
            date2 = localSimpleDateFormat.parse(Parser.toBeijingTime(order2.getOrderBeginTime(), TimeZone.getTimeZone("CST")));
            result = date2.compareTo(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
