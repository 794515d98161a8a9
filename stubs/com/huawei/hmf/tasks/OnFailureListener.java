// Stand-in for Huawei's HMF tasks library (com.huawei.hmf:tasks), served only from Huawei's own repository.
package com.huawei.hmf.tasks;

/** Called with the exception when a task fails. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
