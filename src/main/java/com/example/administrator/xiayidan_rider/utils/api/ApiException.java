/*
 * Runtime exception that carries a server result code and message. The two-argument constructor
 * builds the exception's own message from the code: for a known code with an empty server message
 * it uses a fixed default text, and otherwise it passes the server's message through.
 */
package com.example.administrator.xiayidan_rider.utils.api;

public class ApiException  extends RuntimeException{

    /**
     * Public and also reachable through the setters, so code and msg can differ from the text that
     * was fixed when the exception was built.
     */
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ApiException(int resultCode, String msg) {
        // The message must be computed by a static helper because this(...) has to come first. For
        // example, ApiException(4, "") gets the default text for code 4, with code 4 and msg "".
        this(getApiExceptionMessage(resultCode,msg));
        this.code = resultCode;
        this.msg = msg;
    }

    /**
     * 根据错误码得到错误信息，服务器未给出信息时使用默认提示
     * @param code
     * @param msg
     * @return
     */
    private static String getApiExceptionMessage(int code,String msg) {

        String message = "";
        // For codes 2, 3, 4, 5, -1, -2 and -500, isEmpty is called on msg, so msg must not be null
        // there.
        switch (code) {
            case 2:
                if (msg.isEmpty()) {
                    message = "等待，表示还需要再次请求";
                } else {
                    message = msg;
                }
                break;
            case 3:
                if (msg.isEmpty()) {
                    message = "警告，一般不常见";
                } else {
                    message = msg;
                }
                break;
            case 4:
                if (msg.isEmpty()) {
                    message = "登陆失效需要重登录";
                } else {
                    message = msg;
                }
                break;
            case 5:
                if (msg.isEmpty()) {
                    message = "没有操作该功能的权限";
                } else {
                    message = msg;
                }
                break;
            case -1:
                if (msg.isEmpty()) {
                    message = "操作失败";
                } else {
                    message = msg;
                }
                break;
            case -2:
                if (msg.isEmpty()) {
                    message = "提交的参数非法，或一些参数不存在";
                } else {
                    message = msg;
                }
                break;
            case -500:
                if (msg.isEmpty()) {
                    message = "服务器异常";
                } else {
                    message = msg;
                }
                break;
            // Unknown codes, such as 1, keep the server's message.
            default:
                message = msg;
                break;
        }
        return message;
    }

    /**
     * This constructor leaves code at 0 and msg null, and only the superclass message is set.
     */
    public ApiException(String msg) {
        super(msg);
    }
}
