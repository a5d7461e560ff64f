/*
 * Declares the MyBatis mapper for the BEPS position queue (CsTxnQueueBepsExtMapper.xml): the same
 * row form as the HVPS queue, kept in its own table so the two chains stay apart.
 */
package com.melvavio.cs.busi.dal.mapper.ext;

import com.melvavio.cs.busi.dal.model.CsTxnQueue;
import com.melvavio.cs.busi.dal.model.CsTxnQueueExample;
import java.util.List;
import org.apache.ibatis.annotations.Param;

public interface CsTxnQueueBepsExtMapper {
    public int insertSelective(CsTxnQueue record);

    public List<CsTxnQueue> selectByExample(CsTxnQueueExample example);

    public int updateByExampleSelective(@Param("record") CsTxnQueue record,
            @Param("example") CsTxnQueueExample example);

    public int updateByPrimaryKey(CsTxnQueue record);

    public int updateByPrimaryKeySelective(CsTxnQueue record);

    //取队尾(placeFlag 02)
    public CsTxnQueue selectLast();

    //按id改位置标志
    public int updatePlaceById(CsTxnQueue record);

    //删除队首后,其后继成为队首
    public int updateToTop(CsTxnQueue record);
}
