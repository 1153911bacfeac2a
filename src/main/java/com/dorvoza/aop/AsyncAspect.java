package com.dorvoza.aop;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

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
        // The empty stream only completes, so the method runs later on the main thread, after this
        // advice has returned.
        Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> {
                    // Failures are printed, not rethrown.
                    try {
                        joinPoint.proceed();
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
                .subscribe();
    }

}
