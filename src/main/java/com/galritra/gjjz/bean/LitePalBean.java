/*
 * Transaction row saved by LitePal through the inherited save(): category label, amount, timestamp
 * and direction, all kept as strings. The timestamp column is unique, so each row needs a distinct
 * time.
 */
package com.galritra.gjjz.bean;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class LitePalBean extends LitePalSupport {

    public String type ;
    public String number; //交易金额
    @Column(unique = true, defaultValue = "unknown")
    public String time ;//时间戳
    public String paytype;//交易方向：0.收入 1.消费

    public LitePalBean(String type, String number, String time, String paytype) {
        this.type = type;
        this.number = number;
        this.time = time;
        this.paytype = paytype;
    }

}
