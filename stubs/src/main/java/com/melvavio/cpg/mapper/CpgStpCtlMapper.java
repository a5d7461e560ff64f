/*
 * Stand-in for the maker's CPG library, written from its callers: MyBatis mapper of CPG_STP_CTL; the SQL is in CpgStpCtlMapper.xml.
 */
package com.melvavio.cpg.mapper;

import com.melvavio.cpg.model.CpgStpCtl;
import com.melvavio.cpg.model.CpgStpCtlExample;

import java.util.List;

public interface CpgStpCtlMapper {
    List<CpgStpCtl> selectByExample(CpgStpCtlExample example);
}
