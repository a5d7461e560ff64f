/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: MyBatis mapper of CP2_HVPS111; the SQL is in Cp2Hvps111Mapper.xml.
 */
package com.melvavio.cnaps2.mapper;

import com.melvavio.cnaps2.model.Cp2Hvps111;
import com.melvavio.mybatis.ext.plugin.Lock;

public interface Cp2Hvps111Mapper {
    int insertSelective(Cp2Hvps111 record);

    Cp2Hvps111 selectByPrimaryKey(String id, Lock lock);

    int updateByPrimaryKey(Cp2Hvps111 record);
}
