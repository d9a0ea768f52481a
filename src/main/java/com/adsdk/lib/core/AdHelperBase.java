package com.adsdk.lib.core;

/**
 * 额外广告辅助对象（AdHelper.createExtraHelper 返回）
 */
public interface AdHelperBase {
}
