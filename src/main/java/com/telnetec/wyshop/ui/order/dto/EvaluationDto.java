/*
 * Public-field holder naming one goods item to review, by id, image, name and spec text.
 */
package com.telnetec.wyshop.ui.order.dto;

public class EvaluationDto {

    public String id;
    public String goodsImage;
    public String goodsName;
    public String specInfo;
}
