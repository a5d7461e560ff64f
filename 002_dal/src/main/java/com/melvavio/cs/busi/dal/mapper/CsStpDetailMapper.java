/*
 * Declares the MyBatis mapper for STP check records (CsStpDetailMapper.xml).
 */
package com.melvavio.cs.busi.dal.mapper;

import com.melvavio.cs.busi.dal.model.CsStpDetail;
import com.melvavio.cs.busi.dal.model.CsStpDetailExample;
import org.apache.ibatis.annotations.Param;

public interface CsStpDetailMapper {
    public int insert(CsStpDetail record);

    public int updateByExampleSelective(@Param("record") CsStpDetail record,
            @Param("example") CsStpDetailExample example);
}
