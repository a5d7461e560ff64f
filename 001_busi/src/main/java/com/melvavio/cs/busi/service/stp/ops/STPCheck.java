/*
 * One STP check: its type (the bean name the check maps are keyed by), its control key
 * "drct-nstpType" in cpg_stp_ctl, and the check itself, which fills the result it is given.
 */
package com.melvavio.cs.busi.service.stp.ops;

import com.melvavio.cs.busi.api.model.CheckRequest;
import com.melvavio.cs.busi.api.model.CheckResult;

public interface STPCheck {

    String getCheckType();

    String getCheckCfg();

    CheckResult doCheck(CheckRequest request, CheckResult result);
}
