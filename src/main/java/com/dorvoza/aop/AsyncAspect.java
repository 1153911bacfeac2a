/*
 * Runs each non-synthetic method marked with the Async annotation, or declared in a class marked
 * with it, on an RxJava IO thread. The around advice never calls proceed itself; it hands the join
 * point to asyncMethod, which queues proceed and returns at once, so the caller continues without
 * waiting.
 */
package com.dorvoza.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import rx.Observable;
import rx.schedulers.Schedulers;

@Aspect
public class AsyncAspect {

    @Around("execution(!synthetic * *(..)) && onAsyncMethod()")
    public void doAsyncMethod(ProceedingJoinPoint joinPoint) throws Throwable {
        asyncMethod(joinPoint);
    }

    @Pointcut("@within(com.znz.compass.znzlibray.aspect.Async)||@annotation(com.znz.compass.znzlibray.aspect.Async)")
    public void onAsyncMethod() {
    }

    private void asyncMethod(final ProceedingJoinPoint joinPoint) throws Throwable {
        // The empty stream only completes, so the method runs later on an IO thread, after this
        // advice has returned.
        Observable.empty()
                .observeOn(Schedulers.io())
                .doOnCompleted(() -> {
                    try {
                        joinPoint.proceed();
                    } catch (Throwable throwable) {
                        // The caller has already moved on, so failures are only printed here.
                        throwable.printStackTrace();
                    }
                })
                .subscribe();
    }

}
