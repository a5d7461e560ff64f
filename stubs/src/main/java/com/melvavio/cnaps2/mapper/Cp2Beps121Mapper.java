/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: MyBatis mapper of CP2_BEPS121; the SQL is in Cp2Beps121Mapper.xml.
 */
package com.melvavio.cnaps2.mapper;

import com.melvavio.cnaps2.model.Cp2Beps121;

public interface Cp2Beps121Mapper {
    int updateByPrimaryKey(Cp2Beps121 record);
}
