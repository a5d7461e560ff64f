/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: MyBatis mapper of CP2_TXN (primary key core id); the SQL is in Cp2TxnMapper.xml.
 */
package com.melvavio.cnaps2.mapper;

import com.melvavio.cnaps2.model.Cp2Txn;
import com.melvavio.mybatis.ext.plugin.Lock;

public interface Cp2TxnMapper {
    int insert(Cp2Txn record);

    Cp2Txn selectByPrimaryKey(String coreId, Lock lock);

    int updateByPrimaryKey(Cp2Txn record);

    int updateByPrimaryKeySelective(Cp2Txn record);
}
