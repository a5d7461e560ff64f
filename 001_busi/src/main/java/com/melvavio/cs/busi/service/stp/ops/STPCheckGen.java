/*
 * A general STP check, run in step 1.
 */
package com.melvavio.cs.busi.service.stp.ops;

public interface STPCheckGen extends STPCheck {
}
