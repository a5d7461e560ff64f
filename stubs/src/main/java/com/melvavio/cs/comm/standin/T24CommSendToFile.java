/*
 * Stand-in for the T24 core banking host (not rebuilt here): each XML message it is sent is
 * appended to the file that the setting t24.send.file names. It answers "success", or "failed"
 * when the file cannot be written.
 */
package com.melvavio.cs.comm.standin;

import com.melvavio.cs.comm.api.IT24CommSend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class T24CommSendToFile implements IT24CommSend {
    private static final Logger log = LoggerFactory.getLogger(T24CommSendToFile.class);

    @Value("${t24.send.file}")
    private String sendFile;

    @Override
    public synchronized String send(String xml) {
        try {
            Path path = Paths.get(sendFile);
            if (path.getParent() != null) {
                Files.createDirectories(path.getParent());
            }
            Files.write(path, (xml + System.lineSeparator()).getBytes(StandardCharsets.UTF_8),
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
            return "success";
        } catch (IOException | RuntimeException e) {
            log.error("stand-in T24: cannot write {}", sendFile, e);
            return "failed";
        }
    }
}
