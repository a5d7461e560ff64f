/*
 * Sends a notification mail for a checked transaction. execute chooses event key E001 for the
 * outward direction and E002 for inward, builds a CsMailModel carrying the core id and passes it
 * to MailService. Any other direction, including null, sends nothing. Exceptions from the mail
 * service are logged and swallowed, so a mail failure never reaches the caller.
 */
package com.melvavio.cs.busi.service.stp.ops.tools;

import com.melvavio.cs.busi.api.model.CheckModel;
import com.melvavio.cs.busi.api.model.CsMailModel;
import com.melvavio.cs.busi.service.MailService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class MailSendHelp {

    private static final Logger log = LoggerFactory.getLogger(MailSendHelp.class);


    @Resource
    MailService mailService;

    public void execute(CheckModel entry) {
        // The constant is compared first, so a null direction simply matches neither branch.
        if (CheckModel.CHECK_DIRECTION.OUTWARD.value.equals(entry.getDirection())) {
            //往账
            outwardMailSend(entry);

        } else if (CheckModel.CHECK_DIRECTION.INWARD.value.equals(entry.getDirection())) {
            //来账
            inwardMailSend(entry);
        }
    }

    /**
     * 往账
     *
     * @param entry
     */
    private void outwardMailSend(CheckModel entry) {
        CsMailModel csMailModel = new CsMailModel();
        csMailModel.setCoreId(entry.getCoreId());
        csMailModel.setEventKey("E001");
        send(csMailModel);
    }

    /**
     * 来账
     *
     * @param entry
     */
    private void inwardMailSend(CheckModel entry) {
        CsMailModel csMailModel = new CsMailModel();
        csMailModel.setCoreId(entry.getCoreId());
        csMailModel.setEventKey("E002");
        send(csMailModel);
    }

    private void send(CsMailModel model) {
        try {
            mailService.sendMailText(model);
        } catch (Exception e) {
            log.error("===>>> mail send error", e);
        }
    }

}
