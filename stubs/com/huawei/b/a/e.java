// Stand-in for Huawei's task library (obfuscated name kept): the on-success listener of a task.
package com.huawei.b.a;

public interface e<TResult> {
    void onSuccess(TResult result);
}
