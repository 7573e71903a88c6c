// Stand-in for Huawei's task library (obfuscated name kept as the game spells it): the
// on-complete listener of a task.
package com.huawei.b.a;

public interface c<TResult> {
    void onComplete(f<TResult> task);
}
