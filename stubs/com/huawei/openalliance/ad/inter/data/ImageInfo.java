// Stand-in for Huawei Ads: one image of a native ad's creative (the placeholder has no picture).
package com.huawei.openalliance.ad.inter.data;

public class ImageInfo {
}
