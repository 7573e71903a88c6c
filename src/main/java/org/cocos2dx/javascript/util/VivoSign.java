/*
 * Builds vivo payment requests from an OrderBean. getSignature puts the app ID and the order and
 * role fields into a map under the names the signature covers, then has VivoSignUtils sign the map
 * with Config.APP_KEY. createPayInfo sets those same values on a VivoPayInfo.Builder and attaches
 * that signature. The two methods must read the same fields, or the signature will not match the
 * values that are sent.
 */
package org.cocos2dx.javascript.util;

import com.vivo.unionsdk.open.VivoPayInfo;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.bean.OrderBean;

public class VivoSign {


    /**
     * Both orderBean and its role bean must be non-null, since every role field is read through
     * getRoleInfoBean().
     */
    public static String getSignature(OrderBean orderBean) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("appId", Config.APP_ID);
        paramsMap.put("cpOrderNumber", orderBean.getCpOrderNumber());
        paramsMap.put("extInfo", orderBean.getExtInfo());
        paramsMap.put("notifyUrl", orderBean.getNotifyUrl());
        paramsMap.put("orderAmount", orderBean.getOrderAmount());
        paramsMap.put("productDesc", orderBean.getProductDesc());
        paramsMap.put("productName", orderBean.getProductName());
        paramsMap.put("balance", orderBean.getRoleInfoBean().getBalance());
        paramsMap.put("vip", orderBean.getRoleInfoBean().getVip());
        paramsMap.put("level", orderBean.getRoleInfoBean().getLevel());
        paramsMap.put("party", orderBean.getRoleInfoBean().getParty());
        paramsMap.put("roleId", orderBean.getRoleInfoBean().getRoleId());
        paramsMap.put("roleName", orderBean.getRoleInfoBean().getRoleName());
        paramsMap.put("serverName", orderBean.getRoleInfoBean().getServerName());
        // The app key is used only as the signing key and is never put in the map.
        return VivoSignUtils.getVivoSign(paramsMap, Config.APP_KEY);
    }

    /**
     * The openid goes to setExtUid only and is not part of the signed map.
     */
    public static VivoPayInfo createPayInfo(String openid, OrderBean orderBean) {
        VivoPayInfo vivoPayInfo;
        VivoPayInfo.Builder builder = new VivoPayInfo.Builder();
        // The signature is computed from the same bean first. The builder calls mirror the map
        // entries, for example vip to setVipLevel and level to setRoleLevel.
        String vivoSignature = getSignature(orderBean);
        vivoPayInfo = builder
                .setAppId(Config.APP_ID)
                .setCpOrderNo(orderBean.getCpOrderNumber())
                .setExtInfo(orderBean.getExtInfo())
                .setNotifyUrl(orderBean.getNotifyUrl())
                .setOrderAmount(orderBean.getOrderAmount())
                .setProductDesc(orderBean.getProductDesc())
                .setProductName(orderBean.getProductName())
                .setBalance(orderBean.getRoleInfoBean().getBalance())
                .setVipLevel(orderBean.getRoleInfoBean().getVip())
                .setRoleLevel(orderBean.getRoleInfoBean().getLevel())
                .setParty(orderBean.getRoleInfoBean().getParty())
                .setRoleId(orderBean.getRoleInfoBean().getRoleId())
                .setRoleName(orderBean.getRoleInfoBean().getRoleName())
                .setServerName(orderBean.getRoleInfoBean().getServerName())
                .setVivoSignature(vivoSignature).setExtUid(openid)
                .build();
        return vivoPayInfo;
    }


}
