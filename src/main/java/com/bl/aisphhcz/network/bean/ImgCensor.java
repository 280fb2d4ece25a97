/*
 * A picture check reply: the conclusion text, with a numeric conclusionType beside it.
 */
package com.bl.aisphhcz.network.bean;

import java.io.Serializable;

/**
 * 图片审核结果: conclusion "合规" passes.
 */
public class ImgCensor implements Serializable {
    public String conclusion;
    public int conclusionType;
}
