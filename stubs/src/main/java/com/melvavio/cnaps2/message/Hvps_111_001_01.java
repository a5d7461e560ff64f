/*
 * Stand-in for the maker's CNAPS2 library, written from its callers: the outward hvps.111
 * message type; its @Message names the package that the hvps.111 sender handles.
 */
package com.melvavio.cnaps2.message;

import com.melvavio.framework.service.convert.Message;

@Message("hvps.111.001.01")
public class Hvps_111_001_01 {
}
