/*
 * Declares the MyBatis mapper for balance detail rows (CsBalanceDetailMapper.xml).
 */
package com.melvavio.cs.busi.dal.mapper;

import com.melvavio.cs.busi.dal.model.CsBalanceDetail;
import com.melvavio.cs.busi.dal.model.CsBalanceDetailExample;
import java.util.List;
import org.apache.ibatis.annotations.Param;

/**
 * Each method is bound by name to a statement in the mapper XML, so a rename here needs the same
 * change there.
 */
public interface CsBalanceDetailMapper {
    public int insertSelective(CsBalanceDetail record);

    public List<CsBalanceDetail> selectByExample(CsBalanceDetailExample example);

    public int updateByExampleSelective(@Param("record") CsBalanceDetail record,
            @Param("example") CsBalanceDetailExample example);
}
