/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: MyBatis mapper of CP2_HVPS112; the SQL is in Cp2Hvps112Mapper.xml.
 */
package com.melvavio.cnaps2.mapper;

import com.melvavio.cnaps2.model.Cp2Hvps112;
import com.melvavio.mybatis.ext.plugin.Lock;

public interface Cp2Hvps112Mapper {
    int insertSelective(Cp2Hvps112 record);

    Cp2Hvps112 selectByPrimaryKey(String id, Lock lock);

    int updateByPrimaryKey(Cp2Hvps112 record);
}
