/*
 * Spring configuration that reads STP control settings and keyword lists from the database and
 * registers maps of check beans. getCpgStpCtl returns the single control row for a check type and
 * direction. initialCpgStpCtl maps every enabled row by direction and type. Four @Bean methods
 * gather the InwardCheck, OutwardCheck, STPCheckGen and STPCheckExt beans Spring injects and key
 * each by its check type. reloadKeyword passes the keywords stored for one direction to the
 * KeywordHandler. The nested classes hold the code and text dictionaries for check type, direction
 * and enable status.
 */
package com.melvavio.cs.busi.service.stp.ops.tools;

import com.melvavio.cpg.core.exception.BaseException;
import com.melvavio.cpg.mapper.CpgStpCtlMapper;
import com.melvavio.cpg.mapper.CpgStpKeywordMapper;
import com.melvavio.cpg.model.CpgStpCtl;
import com.melvavio.cpg.model.CpgStpCtlExample;
import com.melvavio.cpg.model.CpgStpKeyword;
import com.melvavio.cpg.model.CpgStpKeywordExample;
import com.melvavio.cpg.util.KeywordHandler;
import com.melvavio.cs.busi.api.model.common.CSDict;
import com.melvavio.cs.busi.service.stp.ops.STPCheckExt;
import com.melvavio.cs.busi.service.stp.ops.STPCheckGen;
import com.melvavio.cs.busi.service.stp.ops.inward.InwardCheck;
import com.melvavio.cs.busi.service.stp.ops.outward.OutwardCheck;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class CpgStpCtlCore {

    private static final Logger log = LoggerFactory.getLogger(CpgStpCtlCore.class);

    @Resource
    CpgStpCtlMapper cpgStpCtlMapper;
    @Resource
    CpgStpKeywordMapper cpgStpKeywordMapper;

    /**
     * The first digit of each code matches the STP_DRCT value: 11 to 16 are outward ("1") and 21
     * to 25 are inward ("2").
     */
    public static class STP_TYPE {
        public static final CSDict OUTWARD_SUS_DUP = new CSDict("11", "往账重账校验");
        public static final CSDict OUTWARD_KEYWORD = new CSDict("12", "往账关键字校验");
        public static final CSDict OUTWARD_LARGE_AMOUNT = new CSDict("13", "往账大金额校验");
        public static final CSDict OUTWARD_BLACKLIST = new CSDict("14", "往账黑名单校验");
        public static final CSDict OUTWARD_COR_IND = new CSDict("15", "往账公转私");
        public static final CSDict OUTWARD_POSITION = new CSDict("16", "头寸检查");

        public static final CSDict INWARD_KEYWORD = new CSDict("21", "来账关键字校验");
        public static final CSDict INWARD_BLACKLIST = new CSDict("22", "来账黑名单校验");
        public static final CSDict INWARD_REFUND = new CSDict("23", "来账退汇业务检查");
        public static final CSDict INWARD_NRA = new CSDict("24", "来账NAR检查");
        public static final CSDict INWARD_DEBIT = new CSDict("25", "来账定期借记业务报文");

    }

    public static class STP_DRCT {
        public static final CSDict INWARD = new CSDict("2", "来账");
        public static final CSDict OUTWARD = new CSDict("1", "往帐");
    }

    //开启状态
    public static class STP_STATUS {
        /**
         * initialCpgStpCtl loads only rows whose status equals ENABLE's value.
         */
        public static final CSDict UNABLE = new CSDict("0", "关闭");
        public static final CSDict ENABLE = new CSDict("1", "开启");
    }

    public CpgStpCtl getCpgStpCtl(String stpType, String drct) {
        CpgStpCtlExample example = new CpgStpCtlExample();
        example.createCriteria().andNstpTypeEqualTo(stpType).andDrctEqualTo(drct);
        List<CpgStpCtl> cpgStpCtls = cpgStpCtlMapper.selectByExample(example);
        // Zero rows or more than one row raise BaseException, so a caller receives exactly one
        // control row.
        if (cpgStpCtls.size() != 1) {
            throw new BaseException("配置有误，或查询参数有误");
        }
        return cpgStpCtls.get(0);
    }

    public Map<String, CpgStpCtl> initialCpgStpCtl() {
        CpgStpCtlExample example = new CpgStpCtlExample();
        example.createCriteria().andStatusEqualTo(STP_STATUS.ENABLE.value);
        List<CpgStpCtl> cpgStpCtls = cpgStpCtlMapper.selectByExample(example);

        // Keys are direction, a dash, then type; for example direction "2" and type "21" give
        // "2-21". Collectors.toMap throws IllegalStateException on a duplicate key, so two enabled
        // rows with the same direction and type make the whole load fail.
        Map<String, CpgStpCtl> cpgStpCtlMap = cpgStpCtls.stream().collect(Collectors.toMap(k -> k.getDrct() + "-" + k.getNstpType(), v -> v));

        return cpgStpCtlMap;
    }

    /**
     * inward check bean Map
     *
     * @param checks
     * @return
     */
    @Bean(name = "inwardCheckMap")
    public Map<String, InwardCheck> inwardCheckMap(List<InwardCheck> checks) {
        Map<String, InwardCheck> checkMap = new HashMap<>();
        checks.stream().forEach(
                e -> {
                    // put replaces any earlier entry, so when two beans report the same check type
                    // the one later in the injected list wins, and the displaced bean is dropped.
                    checkMap.put(e.getCheckType(), e);
                }
        );
        return checkMap;
    }

    /**
     * outward check map
     *
     * @param checks
     * @return
     */
    @Bean(name = "outwardCheckMap")
    public Map<String, OutwardCheck> outwardCheckMap(List<OutwardCheck> checks) {
        Map<String, OutwardCheck> checkExtMap = new HashMap<>();
        checks.stream().forEach(
                e -> {
                    // Same keying as inwardCheckMap: a repeated check type keeps the later bean.
                    checkExtMap.put(e.getCheckType(), e);
                }
        );
        return checkExtMap;
    }

    /**
     * checkgen check map
     *
     * @param checks
     * @return
     */
    @Bean(name = "checkGenMap")
    public Map<String, STPCheckGen> setCheckMap(List<STPCheckGen> checks) {
        Map<String, STPCheckGen> checkMap = new HashMap<>();
        checks.stream().forEach(
                e -> {
                    // A repeated check type keeps the later STPCheckGen bean.
                    checkMap.put(e.getCheckType(), e);
                }
        );
        return checkMap;
    }

    /**
     * checkext check map
     *
     * @param checks
     * @return
     */
    @Bean(name = "checkExtMap")
    public Map<String, STPCheckExt> setCheckExtMap(List<STPCheckExt> checks) {
        Map<String, STPCheckExt> checkExtMap = new HashMap<>();
        checks.stream().forEach(
                e -> {
                    // A repeated check type keeps the later STPCheckExt bean.
                    checkExtMap.put(e.getCheckType(), e);
                }
        );
        return checkExtMap;
    }

    public KeywordHandler reloadKeyword(String drct) {
        log.info("reload keyword from database.");
        // The handler from getInstance receives the keywords for the given direction and is then
        // returned to the caller.
        KeywordHandler keywordHandler = KeywordHandler.getInstance();
        CpgStpKeywordExample cpgStpKeywordExample = new CpgStpKeywordExample();
        cpgStpKeywordExample.createCriteria().andDrctEqualTo(drct);
        List<CpgStpKeyword> cpgStpKeywords = cpgStpKeywordMapper.selectByExample(cpgStpKeywordExample);
        log.debug("cpgStpKeywords: " + cpgStpKeywords);
        Set<String> keywords = procKeySet(cpgStpKeywords);
        keywordHandler.reloadSensitiveWord(keywords);
        log.debug("keywordHandler: " + keywordHandler);
        return keywordHandler;
    }

    private Set<String> procKeySet(List<CpgStpKeyword> cpgStpKeywords) {
        // A set drops duplicate keywords; if no rows match, an empty set is passed on.
        HashSet<String> keyWordSet = new HashSet<>();
        for (CpgStpKeyword cpgStpKeyword : cpgStpKeywords) {
            keyWordSet.add(cpgStpKeyword.getKeyword());
        }
        return keyWordSet;
    }

}
