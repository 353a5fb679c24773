package com.ralbevex.eConnect.module.repository.local.result;

/**
 * 转审结果（调用方不读取字段）
 */
public class TurnApproveResult {
}
