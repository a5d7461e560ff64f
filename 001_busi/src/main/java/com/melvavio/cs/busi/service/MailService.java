/*
 * Sends the STP mail alerts as plain text through Spring's JavaMailSender, to the SMTP host of
 * the settings (spring.mail.*). A failure is thrown to the caller.
 */
package com.melvavio.cs.busi.service;

import com.melvavio.cs.busi.api.model.CsMailModel;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.mail.SimpleMailMessage;
import org.springframework.mail.javamail.JavaMailSender;
import org.springframework.stereotype.Service;

@Service
public class MailService {

    @Resource
    private JavaMailSender javaMailSender;

    @Value("${cs.mail.from}")
    private String from;

    @Value("${cs.mail.to}")
    private String to;

    public void sendMailText(CsMailModel model) {
        SimpleMailMessage message = new SimpleMailMessage();
        message.setFrom(from);
        message.setTo(to.split(","));
        message.setSubject("STP " + model.getEventKey() + " " + model.getCoreId());
        message.setText("STP check of transaction " + model.getCoreId() + " raised event "
                + model.getEventKey() + ".");
        javaMailSender.send(message);
    }
}
