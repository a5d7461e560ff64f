/*
 * An STP check on inward messages.
 */
package com.melvavio.cs.busi.service.stp.ops.inward;

import com.melvavio.cs.busi.service.stp.ops.STPCheck;

public interface InwardCheck extends STPCheck {
}
