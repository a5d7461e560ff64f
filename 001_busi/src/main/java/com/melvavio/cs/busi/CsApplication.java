/*
 * Starts the back end and runs one job from the command line: SERVICE FILE. SERVICE 1000 or 2001
 * gives the file's text to the MsgSendService of that message type; any other SERVICE is the bean
 * name of an IBaseCoreService, which gets {msgType, data} with the file's trimmed text as data.
 * What the service returned is printed. Without arguments the context only starts.
 */
package com.melvavio.cs.busi;

import com.melvavio.cs.busi.core.IBaseCoreService;
import com.melvavio.cs.busi.service.outward.msgSend.MsgSendService;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.ExitCodeGenerator;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ApplicationContext;

@SpringBootApplication(scanBasePackages = "com.melvavio")
@MapperScan({"com.melvavio.cs.busi.dal.mapper", "com.melvavio.cnaps2.mapper", "com.melvavio.cpg.mapper"})
public class CsApplication implements CommandLineRunner, ExitCodeGenerator {

    @Autowired
    private ApplicationContext context;

    @Autowired
    private List<MsgSendService> msgSendServices;

    private int exitCode;

    public static void main(String[] args) {
        System.exit(SpringApplication.exit(SpringApplication.run(CsApplication.class, args)));
    }

    @Override
    public void run(String... args) throws Exception {
        if (args.length < 2) {
            return;
        }
        Path file = Path.of(args[1]);
        if (!Files.isReadable(file)) {
            fail("cannot read file " + args[1]);
            return;
        }
        String text = Files.readString(file, StandardCharsets.UTF_8);
        for (MsgSendService service : msgSendServices) {
            if (service.getMsgType().equals(args[0])) {
                System.out.println(service.execute(text));
                return;
            }
        }
        if (!context.containsBean(args[0]) || !(context.getBean(args[0]) instanceof IBaseCoreService)) {
            fail("unknown service " + args[0]);
            return;
        }
        Map<String, Object> request = new HashMap<>();
        request.put("msgType", args[0]);
        request.put("data", text.trim());
        System.out.println(((IBaseCoreService) context.getBean(args[0])).execute(request));
    }

    private void fail(String message) {
        System.err.println(message);
        exitCode = 1;
    }

    @Override
    public int getExitCode() {
        return exitCode;
    }
}
