/*
 * Stand-in for the maker's hvps.111 sender: registers the hvps.111 package type with
 * STPMsgSendCnapsHelp, which then hands the send to ISendSuper.
 */
package com.melvavio.cnaps2.service.standin;

import com.melvavio.cnaps2.message.Hvps_111_001_01;
import com.melvavio.cnaps2.service.ISend;

import org.springframework.stereotype.Service;

@Service
public class Hvps111Send implements ISend<Hvps_111_001_01> {
}
