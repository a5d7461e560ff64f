/*
 * Stand-in for the maker's hvps.112 sender: registers the hvps.112 package type with
 * STPMsgSendCnapsHelp, which then hands the send to ISendSuper.
 */
package com.melvavio.cnaps2.service.standin;

import com.melvavio.cnaps2.message.Hvps_112_001_01;
import com.melvavio.cnaps2.service.ISend;

import org.springframework.stereotype.Service;

@Service
public class Hvps112Send implements ISend<Hvps_112_001_01> {
}
