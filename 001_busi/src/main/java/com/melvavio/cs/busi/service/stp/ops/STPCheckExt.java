/*
 * An external STP check (blacklist screening), run in step 2.
 */
package com.melvavio.cs.busi.service.stp.ops;

public interface STPCheckExt extends STPCheck {
}
