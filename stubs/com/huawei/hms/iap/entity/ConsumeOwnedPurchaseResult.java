// Stand-in for HMS IAP: a consumption that went through.
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
