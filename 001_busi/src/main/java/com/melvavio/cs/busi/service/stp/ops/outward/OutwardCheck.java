/*
 * An STP check on outward messages.
 */
package com.melvavio.cs.busi.service.stp.ops.outward;

import com.melvavio.cs.busi.service.stp.ops.STPCheck;

public interface OutwardCheck extends STPCheck {
}
