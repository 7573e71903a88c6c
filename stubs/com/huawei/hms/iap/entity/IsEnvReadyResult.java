// Stand-in for HMS IAP: billing is ready.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
}
