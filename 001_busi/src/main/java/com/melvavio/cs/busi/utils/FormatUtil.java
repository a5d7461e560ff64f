/*
 * Converts values between the plain string and numeric forms used by the service and the CNAPS2
 * message types Cnaps2Date, Cnaps2Time and Cnaps2SignAmount. It also turns decimal amount strings
 * into integers scaled by 100 and back, Base64 attachment text into files and back, and copies
 * properties between beans by reflection. Most methods return null for null input, some also for
 * blank input as judged by CommUtils.isBlank, instead of throwing. The class type parameter only
 * fixes the source type that copyProperties accepts.
 */
package com.melvavio.cs.busi.utils;

import com.melvavio.cnaps2.message.support.Cnaps2Date;
import com.melvavio.cnaps2.message.support.Cnaps2SignAmount;
import com.melvavio.cnaps2.message.support.Cnaps2Time;
import com.melvavio.cnaps2.message.support.FormatException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Base64Utils;

@Service
public class FormatUtil<T> {

    @Autowired
    private CommUtils commUtils;

    /**
     * Turns a decimal amount string into the same amount scaled by 100 with no point: "12.5" is
     * padded to indexOf(".")+3 = 5 characters as "12.50" and becomes "1250", and "12" gets "00"
     * appended and becomes "1200". No digits are checked here.
     */
    public String amountInParseToString(String amount){
        if (commUtils.isBlank(amount)) {
            return null;
        }
        //判断入参金额字符串是否包括"."
        // 包括 小数补足两位后去除 "."
        // 不包括 补两个字符"0"
        if(amount.contains(".")){
            amount = StringUtils.rightPad(amount, amount.indexOf(".") + 3, '0').replace(".","");
        }
        else{
            amount = amount+"00";
        }
        return amount;
    }

    /**
     * Parses the scaled string from amountInParseToString, so "3.07" yields 307; non-numeric text
     * makes Long.valueOf throw NumberFormatException.
     */
    public Long amountInParse(String amount) {
        String amountFormat = amountInParseToString(amount);
        if(commUtils.isBlank(amountFormat))
            return null;
        return Long.valueOf(amountFormat);
    }

    /**
     * Reverses the scaling by placing a point before the last two decimal digits of the long.
     */
    public String amountOutParse(Long amount) {
        if (amount == null){
            return null;
        }
        return amountOutParse(amount.toString());
    }

    /**
     * Pads short values so the result always has two decimals: "5" gives "0.05", "42" gives "0.42"
     * and "1250" gives "12.50". A leading minus is stripped, the rest is formatted recursively and
     * the sign is put back, so "-5" gives "-0.05".
     */
    private static String amountOutParse(String amount){
        if(amount == null){
            return null;
        }
        if (amount.startsWith("-")) {
            return "-" + amountOutParse(amount.substring(1));
        }
        String out;
        switch (amount.length()){
            case 1:
                out = "0.0"+amount;
                break;
            case 2:
                out = "0."+amount;
                break;
            default:
                out = amount.substring(0,amount.length()-2)+"."+amount.substring(amount.length()-2);
                break;
        }
        return out;
    }

    public String timeInParse(Cnaps2Time date) {
        if (null == date) {
            return null;
        }
        return date.getValue();
    }

    public Cnaps2Time timeOutParse(String date) {
        if (commUtils.isBlank(date)) {
            return null;
        }
        return new Cnaps2Time(date);
    }

    public String dateInParse(Cnaps2Date cnaps2Date) {
        if (null == cnaps2Date) {
            return null;
        }
        return cnaps2Date.getValue();
    }

    /**
     * 字符串转为Cnaps2Date
     *
     * @param date
     */
    public Cnaps2Date dateOutParse(String date) {
        if (commUtils.isBlank(date)) {
            return null;
        }
        return new Cnaps2Date(date);
    }

    /**
     * 获取当前时间
     */
    public Cnaps2Time getOutCnaps2DateTime() {
        // The value is set through setOrgValue from commUtils.getIsoDateTime(), not through the
        // string constructor that timeOutParse uses.
        Cnaps2Time cnaps2Time = new Cnaps2Time();
        cnaps2Time.setOrgValue(commUtils.getIsoDateTime());
        return cnaps2Time;
    }

    /**
     * 长整型
     *
     * @param argv
     */
    public Long longInParse(String argv) {
        // Only null is short-circuited; an empty or blank string reaches Long.valueOf and throws
        // NumberFormatException, as in the Integer and Short variants.
        if (argv == null) {
            return null;
        }
        return Long.valueOf(argv);
    }

    public Integer integerInParse(String argv) {
        if (argv == null) {
            return null;
        }
        return Integer.valueOf(argv);
    }

    public Short shortInParse(String argv) {
        if (argv == null) {
            return null;
        }
        return Short.valueOf(argv);
    }

    public String shortOutParse(Short object) {
        if (object == null) {
            return null;
        }
        return object.toString();
    }

    public String integerOutParse(Integer object) {
        if (object == null) {
            return null;
        }
        return object.toString();
    }

    public String longOutParse(Long object) {
        if (object == null) {
            return null;
        }
        return object.toString();
    }

    /**
     * 对象转为字符串
     *
     * @param amount
     */
    public String signAmountInParse(Cnaps2SignAmount amount) {
        if (amount == null) {
            return null;
        }
        // Returns the BigDecimal's toString form, so the text keeps the value's own scale.
        return amount.getValue().toString();
    }

    /**
     * 字符串转为类对象
     *
     * @param amount
     */
    public Cnaps2SignAmount signAmountOutParse(String amount) {
        if (amount == null) {
            return null;
        }
        Cnaps2SignAmount cnaps2SignAmount = new Cnaps2SignAmount();
        cnaps2SignAmount.setValue(new BigDecimal(amount));
        return cnaps2SignAmount;
    }

    public BigDecimal signAmountInParseBigDecimal(Cnaps2SignAmount amount) {
        if (amount == null) {
            return null;
        }
        return amount.getValue();
    }

    public Cnaps2SignAmount signAmountOutParseBigDecimal(BigDecimal amount) {
        if (amount == null) {
            return null;
        }
        Cnaps2SignAmount cnaps2SignAmount = new Cnaps2SignAmount();
        cnaps2SignAmount.setValue(amount);
        return cnaps2SignAmount;
    }

    public Long signAmountInParseLong(Cnaps2SignAmount amount) {
        if (amount == null) {
            return null;
        }
        // longValue drops any fraction, so 12.99 becomes 12.
        return amount.getValue().longValue();
    }

    public Cnaps2SignAmount signAmountOutParseLong(Long amount) {
        if (amount == null) {
            return null;
        }
        Cnaps2SignAmount cnaps2SignAmount = new Cnaps2SignAmount();
        cnaps2SignAmount.setValue(new BigDecimal(amount));
        return cnaps2SignAmount;
    }

    /**
     * 报文附件BASE64字符流文本转文件
     *
     * @param content
     * @param name
     */
    public String fileInParse(String content, String name) {
        if (commUtils.isBlank(content)) {
            return null;
        }
        // A relative name resolves against the working directory, and an existing file of that
        // name is overwritten.
        File file = new File(name);
        // Text that is not valid Base64 throws IllegalArgumentException here, before any file is
        // opened.
        byte[] orgContext = Base64Utils.decodeFromString(content);
        try (BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file))) {
            bufferedOutputStream.write(orgContext);
            // Only the last path segment is returned: a name of "/tmp/in/a.pdf" gives "a.pdf".
            return file.getName();
        } catch (IOException e) {
            throw new FormatException("file:[" + name + "] write err", e);
        }
    }

    /**
     * 文件转BASE64
     *
     * @param name
     * @param dir
     */
    public String fileOutParse(String name, String dir) {
        if (commUtils.isBlank(name)) {
            return null;
        }
        String fileName;
        if (!commUtils.isBlank(dir)) {
            // dir is joined without a separator, so it must already end with one, as in "/data/" +
            // "a.pdf".
            fileName = dir + name;
        } else {
            fileName = name;
        }

        File file = new File(fileName);
        try (BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file))) {
            // The buffer is sized by available() and filled by a single read call before Base64
            // encoding.
            int length = bufferedInputStream.available();
            byte[] content = new byte[length];
            bufferedInputStream.read(content);
            return new String(Base64Utils.encode(content));
        } catch (IOException e) {
            throw new FormatException("file:[" + fileName + "] read err", e);
        }
    }

    /**
     * 分转换为元
     *
     * @param amount
     */
    public String amountBigDecimalOutParse(BigDecimal amount) {
        // Same formatting as amountOutParse but for BigDecimal; it expects a whole number of
        // scaled units, so 1250 gives "12.50", and a negative value is negated first, so -7 gives
        // "-0.07".
        if (amount == null) {
            return null;
        }
        if (amount.signum() < 0) {
            return "-" + amountBigDecimalOutParse(amount.negate());
        }
        String amt = amount.toString();

        String out;
        switch (amt.length()) {
            case 1:
                out = "0.0" + amt;
                break;
            case 2:
                out = "0." + amt;
                break;
            default:
                out = amt.substring(0, amt.length() - 2) + "." + amt.substring(amt.length() - 2);
                break;
        }
        return out;
    }

    /**
     * Creates a tClass instance through its no-arg constructor and, for each field declared on the
     * source class, copies the value to the first target field whose name matches ignoring case
     * and whose generic type is equal. Inherited fields are not seen on either side.
     */
    public <E> E copyProperties(T t,Class<E> tClass ){

        Class<?> sClass = t.getClass();
        Field sFields[] = sClass.getDeclaredFields();
        Field tFields[] = tClass.getDeclaredFields();
        E target = null ;
        try {
            target = tClass.newInstance();
        } catch (Exception e) {
            throw new FormatException("class:[" + tClass.getName() + "] new instance err", e);
        }
        //遍历源类的所有属性
        for(Field sField:sFields){
            for(Field tField:tFields){
                // A match needs public get and set methods named from the capitalised field names,
                // so a field exposed only through an is-getter fails the lookup and aborts the
                // whole copy with FormatException.
                if(sField.getName().equalsIgnoreCase(tField.getName())&&sField.getGenericType().equals(tField.getGenericType())){
                    try {
                        String sName = toFirstUpperCase(sField.getName());
                        String sMethodName = "get" +sName;
                        Method sMethod = sClass.getMethod(sMethodName);
                        Object sFieldValue =sMethod.invoke(t);
                        String tName = toFirstUpperCase(tField.getName());
                        String tMethodName = "set"+tName;
                        // The setter is looked up with the target field's type, which the check
                        // above has made equal to the source field's type.
                        Method tMethod =tClass.getMethod(tMethodName, tField.getType());
                        tMethod.invoke(target,sFieldValue);
                        break;
                    } catch (Exception e) {
                        throw new FormatException("field:[" + tField.getName() + "] copy err", e);
                    }
                }
            }
        }
        return target;
    }

    /**
     * Capitalises the first character, so "amount" gives "Amount"; an empty string makes charAt(0)
     * throw StringIndexOutOfBoundsException.
     */
    public String toFirstUpperCase(String s){
        if(Character.isUpperCase(s.charAt(0))){
            return s;
        }
        else{
            return  Character.toUpperCase(s.charAt(0))+s.substring(1);
        }
    }
}
