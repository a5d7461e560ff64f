/*
 * Stand-in for the maker's CPG library, written from its callers: MyBatis mapper of CPG_STP_KEYWORD; the SQL is in CpgStpKeywordMapper.xml.
 */
package com.melvavio.cpg.mapper;

import com.melvavio.cpg.model.CpgStpKeyword;
import com.melvavio.cpg.model.CpgStpKeywordExample;

import java.util.List;

public interface CpgStpKeywordMapper {
    List<CpgStpKeyword> selectByExample(CpgStpKeywordExample example);
}
