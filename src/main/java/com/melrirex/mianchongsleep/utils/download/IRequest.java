/*
 * Base type for pool tasks. The ordering puts a higher getPriority() first: priority 5 sorts
 * before 2 because compare(2, 5) is negative.
 */
package com.melrirex.mianchongsleep.utils.download;

/**
 * 抽象请求
 */
public abstract class IRequest implements Comparable<IRequest> {
    @Override
    public int compareTo(IRequest request) {
        return Integer.compare(request.getPriority(), this.getPriority());
    }

    /**
     * 获取优先级.
     */
    public abstract int getPriority();

    /**
     * 执行.
     */
    public abstract boolean execute() throws Exception;
}
