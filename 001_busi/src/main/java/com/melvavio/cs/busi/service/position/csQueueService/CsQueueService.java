/*
 * Keeps one transaction queue per payment channel as a chain of rows: each row's pid holds the id
 * of the row queued before it, placeFlag "01" marks the head, "02" marks the tail, and middle rows
 * carry no flag. saveCsQueue appends a new row in status "00" or re-arms an existing one.
 * removeCsQueue moves a row from "02" to "01" and relinks its neighbours. Both dispatch on the
 * first four characters of coreId to an HVPS or BEPS variant that runs the same steps against
 * different mappers. Both start from existNode, which only sees rows in status "00" or "02".
 */
package com.melvavio.cs.busi.service.position.csQueueService;

import com.melvavio.cpg.core.exception.BaseException;
import com.melvavio.cpg.util.DateUtil;
import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.dal.mapper.CsTxnQueueMapper;
import com.melvavio.cs.busi.dal.mapper.ext.CsTxnQueueBepsExtMapper;
import com.melvavio.cs.busi.dal.mapper.ext.CsTxnQueueExtMapper;
import com.melvavio.cs.busi.dal.model.CsTxnQueue;
import com.melvavio.cs.busi.dal.model.CsTxnQueueExample;
import com.melvavio.cs.busi.utils.ServiceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class CsQueueService {

    private static final Logger log = LoggerFactory.getLogger(CsQueueService.class);

    @Resource
    CsTxnQueueMapper csTxnQueueMapper;
    @Resource
    CsTxnQueueBepsExtMapper csTxnQueueBepsExtMapper;
    @Resource
    CsTxnQueueExtMapper csTxnQueueExtMapper;

    @Resource
    private ServiceUtil serviceUtil;


    /**
     * Routes by the channel prefix of coreId, compared in upper case. coreId must be non-null and
     * at least four characters long, because substring(0, 4) throws otherwise. Any other prefix is
     * only logged, so nothing is saved and no error reaches the caller.
     */
    public void saveCsQueue(CheckModel entry) {
        log.info("===>>> save to CsQueue begin");
        String coreId = entry.getCoreId();
        Long amount = entry.getAmount();
        log.info("--->>>coreId:{},amount:{}", coreId, amount);
        if ("HVPS".equals(coreId.substring(0, 4).toUpperCase())) {
            saveCsQueueHvps(coreId, amount);
        } else if ("BEPS".equals(coreId.substring(0, 4).toUpperCase())) {
            saveCsQueueBeps(coreId, amount);
        } else {
            log.error("unknown syscode");
        }
        log.info("===>>> save to CsQueue end");
    }

    /**
     * Appends coreId to the tail of the HVPS chain, or re-queues it if a row already exists.
     * Example: with A alone (blank pid, flag "02"), saving B re-flags A as head "01" and inserts B
     * with pid A and flag "02". Saving C next sends B's update with a null flag and links C to B.
     * On an empty queue the new row gets a null pid.
     */
    public void saveCsQueueHvps(String coreId, Long amount) {

        CsTxnQueue param = new CsTxnQueue();
        String pId = null;
        String placeFlag = "02";
        CsTxnQueue node = this.existNode(coreId);
        if (node == null) {
            CsTxnQueue lastNode = csTxnQueueExtMapper.selectLast();
            if (null != lastNode) {
                param.setId(lastNode.getId());
                // A blank pid means the current tail is also the only row, so it becomes the head;
                // otherwise it becomes a middle row. Either way it is the new row's predecessor.
                if (StringUtils.isBlank(lastNode.getPid())) {
                    pId = lastNode.getId();
                    param.setPlaceFlag("01");
                } else {
                    pId = lastNode.getId();
                    param.setPlaceFlag(null);
                }
                csTxnQueueExtMapper.updatePlaceById(param);
            }
            CsTxnQueue record = new CsTxnQueue();
            record.setId(serviceUtil.genId("SYSM"));
            record.setPid(pId);
            record.setCoreId(coreId);
            record.setAmount(amount);
            record.setPlaceFlag(placeFlag);
            record.setStatus("00");
            record.setInTime(DateUtil.getTimeCurrent());
            csTxnQueueMapper.insertSelective(record);
        } else {
            log.info("===>>>queue record exist");
            // An existing row is accepted only in status "02": it returns to "00" with a fresh
            // inTime and keeps its links and flag. A row already in "00" makes the save throw
            // BaseException.
            if ("02".equals(node.getStatus())) {
                node.setStatus("00");
                node.setInTime(DateUtil.getTimeCurrent());
                csTxnQueueExtMapper.updateByPrimaryKey(node);
                return;
            }
            throw new BaseException("node status error");
        }
    }

    /**
     * Same steps as saveCsQueueHvps, but every read, re-flag and insert goes through the BEPS
     * mapper, so the two channels build separate chains.
     */
    public void saveCsQueueBeps(String coreId, Long amount) {

        CsTxnQueue param = new CsTxnQueue();
        String pId = null;
        String placeFlag = "02";
        CsTxnQueue node = this.existNode(coreId);
        if (node == null) {
            CsTxnQueue lastNode = csTxnQueueBepsExtMapper.selectLast();
            if (null != lastNode) {
                param.setId(lastNode.getId());
                if (StringUtils.isBlank(lastNode.getPid())) {
                    pId = lastNode.getId();
                    param.setPlaceFlag("01");
                } else {
                    pId = lastNode.getId();
                    param.setPlaceFlag(null);
                }
                csTxnQueueBepsExtMapper.updatePlaceById(param);
            }
            CsTxnQueue record = new CsTxnQueue();
            record.setId(serviceUtil.genId("SYSM"));
            record.setPid(pId);
            record.setCoreId(coreId);
            record.setAmount(amount);
            record.setPlaceFlag(placeFlag);
            record.setStatus("00");
            record.setInTime(DateUtil.getTimeCurrent());
            csTxnQueueBepsExtMapper.insertSelective(record);
        } else {
            log.info("===>>>queue record exist");
            if ("02".equals(node.getStatus())) {
                node.setStatus("00");
                node.setInTime(DateUtil.getTimeCurrent());
                csTxnQueueBepsExtMapper.updateByPrimaryKey(node);
                return;
            }
            throw new BaseException("node status error");
        }
    }


    /**
     * Same prefix dispatch and coreId preconditions as saveCsQueue; an unknown prefix is logged
     * and nothing is removed.
     */
    public void removeCsQueue(String coreId) {
        log.info("===>>> remove to CsQueue begin");
        if ("HVPS".equals(coreId.substring(0, 4).toUpperCase())) {
            removeCsQueueHvps(coreId);
        } else if ("BEPS".equals(coreId.substring(0, 4).toUpperCase())) {
            removeCsQueueBeps(coreId);
        } else {
            log.error("unknown syscode");
        }
        log.info("===>>> remove to CsQueue end");
    }

    /**
     * The row is not deleted: it is stamped with outTime and set to "01", so existNode stops
     * finding it, and then its neighbours are relinked by its position. A missing row is a no-op.
     * A row in any status other than "02" throws BaseException.
     */
    public void removeCsQueueHvps(String coreId) {
        CsTxnQueue node = this.existNode(coreId);
        if (node == null) {
            log.info(" ===>>> remove to CsQueue end, node not exist");
            return;
        }
        if (!"02".equals(node.getStatus())) {
            throw new BaseException("node status error");
        }
        node.setOutTime(DateUtil.getTimeCurrent());
        node.setStatus("01");
        csTxnQueueExtMapper.updateByPrimaryKey(node);

        // Removing the tail: its predecessor, if any, becomes the new tail through an update that
        // sets only its placeFlag to "02". A lone row needs no relinking.
        if ("02".equals(node.getPlaceFlag())) {
            //very bottom
            log.info("--->>>current node is last");
            if (StringUtils.isBlank(node.getPid())) {
                log.info("--->>>one node");
            } else {
                log.info("--->>>more then one node");
                CsTxnQueue pNode = new CsTxnQueue();
                pNode.setId(node.getPid());
                pNode.setPlaceFlag("02");
                csTxnQueueExtMapper.updateByPrimaryKeySelective(pNode);
            }
        } else if ("01".equals(node.getPlaceFlag())) {
            //very top
            log.info("--->>>current node is top");
            // Removing the head: the tail is read to tell whether the head's successor is also the
            // tail. Example: for A(head)←B(tail), B.pid equals A, so no head flag is sent. For
            // A←B←C the update carries placeFlag "01".
            CsTxnQueue lastNode = csTxnQueueExtMapper.selectLast();
            CsTxnQueue cNode = new CsTxnQueue();
            cNode.setPid(null);
            if (node.getId().equals(lastNode.getPid())) {
                log.info("--->>>two node");
            } else {
                log.info("--->>>more then one node");
                cNode.setPlaceFlag("01");
            }
            // This replaces the null pid set above, so updateToTop always receives the removed
            // head's id in pid, together with status "00".
            cNode.setPid(node.getId());
            cNode.setStatus("00");
            csTxnQueueExtMapper.updateToTop(cNode);
        } else {
            //middle
            log.info("--->>>current node is middle");
            log.info("--->>>more then one node");
            // Removing a middle row splices it out. Every row in status "00" or "02" whose pid is
            // the removed id is pointed at the removed row's own predecessor. Example: for A←B←C,
            // removing B sets C.pid to A.
            CsTxnQueue cNode = new CsTxnQueue();
            cNode.setPid(node.getPid());
            CsTxnQueueExample cNodeExample = new CsTxnQueueExample();
            cNodeExample.createCriteria().andPidEqualTo(node.getId()).andStatusIn(Arrays.asList("00", "02"));
            csTxnQueueMapper.updateByExampleSelective(cNode, cNodeExample);
        }

    }

    /**
     * Same checks and relinking as removeCsQueueHvps, run against the BEPS mapper.
     */
    public void removeCsQueueBeps(String coreId) {
        CsTxnQueue node = this.existNode(coreId);
        if (node == null) {
            log.info(" ===>>> remove to CsQueue end, node not exist");
            return;
        }
        if (!"02".equals(node.getStatus())) {
            throw new BaseException("node status error");
        }
        node.setOutTime(DateUtil.getTimeCurrent());
        node.setStatus("01");
        csTxnQueueBepsExtMapper.updateByPrimaryKey(node);

        if ("02".equals(node.getPlaceFlag())) {
            //very bottom
            log.info("--->>>current node is last");
            if (StringUtils.isBlank(node.getPid())) {
                log.info("--->>>one node");
            } else {
                log.info("--->>>more then one node");
                CsTxnQueue pNode = new CsTxnQueue();
                pNode.setId(node.getPid());
                pNode.setPlaceFlag("02");
                csTxnQueueBepsExtMapper.updateByPrimaryKeySelective(pNode);
            }
        } else if ("01".equals(node.getPlaceFlag())) {
            //very top
            log.info("--->>>current node is top");
            CsTxnQueue lastNode = csTxnQueueBepsExtMapper.selectLast();
            CsTxnQueue cNode = new CsTxnQueue();
            cNode.setPid(null);
            if (node.getId().equals(lastNode.getPid())) {
                log.info("--->>>two node");

            } else {
                log.info("--->>>more then one node");
                cNode.setPlaceFlag("01");
            }
            cNode.setPid(node.getId());
            cNode.setStatus("00");
            csTxnQueueBepsExtMapper.updateToTop(cNode);
        } else {
            //middle
            log.info("--->>>current node is middle");
            log.info("--->>>more then one node");
            CsTxnQueue cNode = new CsTxnQueue();
            cNode.setPid(node.getPid());
            CsTxnQueueExample cNodeExample = new CsTxnQueueExample();
            cNodeExample.createCriteria().andPidEqualTo(node.getId()).andStatusIn(Arrays.asList("00", "02"));
            csTxnQueueBepsExtMapper.updateByExampleSelective(cNode, cNodeExample);
        }
    }

    /**
     * if data exist,only one record
     *
     * @param coreId
     */
    private CsTxnQueue existNode(String coreId) {
        // Looks up coreId among statuses "00" and "02" in the channel's table. Zero matches return
        // null. More than one match is logged and also returns null, so save inserts a fresh row
        // and remove does nothing. An unknown prefix returns null as well.
        if ("HVPS".equals(coreId.substring(0, 4).toUpperCase())) {
            CsTxnQueueExample qExample = new CsTxnQueueExample();
            qExample.createCriteria().andCoreIdEqualTo(coreId).andStatusIn(
                    new ArrayList<String>() {{
                        add("00");
                        add("02");
                    }}
            );
            List<CsTxnQueue> csTxnQueues = csTxnQueueMapper.selectByExample(qExample);
            if (csTxnQueues.size() == 0) {
                return null;
            } else if (csTxnQueues.size() == 1) {
                return csTxnQueues.get(0);
            } else {
                log.error("===>>>CsTxnQueue data error");
            }
        } else if ("BEPS".equals(coreId.substring(0, 4).toUpperCase())) {
            CsTxnQueueExample qExample = new CsTxnQueueExample();
            qExample.createCriteria().andCoreIdEqualTo(coreId).andStatusIn(
                    new ArrayList<String>() {{
                        add("00");
                        add("02");
                    }}
            );
            List<CsTxnQueue> csTxnQueues = csTxnQueueBepsExtMapper.selectByExample(qExample);
            if (csTxnQueues.size() == 0) {
                return null;
            } else if (csTxnQueues.size() == 1) {
                return csTxnQueues.get(0);
            } else {
                log.error("===>>>CsTxnQueue data error");
            }
        } else {
            log.error("unknown syscode");
        }
        return null;
    }


}
