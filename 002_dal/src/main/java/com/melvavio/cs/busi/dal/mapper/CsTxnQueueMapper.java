/*
 * Declares the MyBatis mapper for the HVPS position queue (CsTxnQueueMapper.xml).
 */
package com.melvavio.cs.busi.dal.mapper;

import com.melvavio.cs.busi.dal.model.CsTxnQueue;
import com.melvavio.cs.busi.dal.model.CsTxnQueueExample;
import java.util.List;
import org.apache.ibatis.annotations.Param;

/**
 * Maps the HVPS queue table CS_TXN_QUEUE, where the head row carries PLACE_FLAG 01 and the tail
 * carries 02.
 */
public interface CsTxnQueueMapper {
    public int insertSelective(CsTxnQueue record);

    public List<CsTxnQueue> selectByExample(CsTxnQueueExample example);

    /**
     * Writes the non-null fields of record to the rows matched by example. The XML refers to the
     * arguments as record and example.
     */
    public int updateByExampleSelective(@Param("record") CsTxnQueue record,
            @Param("example") CsTxnQueueExample example);
}
