// Stand-in for Huawei's task library (obfuscated name kept): the on-failure listener of a task.
package com.huawei.b.a;

public interface d {
    void onFailure(Exception e);
}
