/*
 * Stand-in for the maker's CPG library, written from its callers: MyBatis mapper of CPG_ORGAN; the SQL is in CpgOrganMapperExt.xml.
 */
package com.melvavio.cpg.mapper.ext;

import com.melvavio.cpg.model.CpgOrgan;

import org.apache.ibatis.annotations.Param;

public interface CpgOrganMapperExt {
    CpgOrgan selectByBankCode(@Param("brno") String brno, @Param("sysCode") String sysCode);
}
