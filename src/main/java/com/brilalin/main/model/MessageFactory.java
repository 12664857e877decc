/*
 * Builds a Message carrying a status id and, for four of the ids, a fixed user-facing description.
 */
package com.brilalin.main.model;

public class MessageFactory {
    public static final int STATUS_NORMAL = -1;
    public static final int ERROR_AUTHENTICATION = 0;
    public static final int ERROR_AUTHORIZATION = 2;
    public static final int ERROR_NETWORK = 3;
    public static final int ERROR_VERSION = 4;
    public static final int ERROR_IMEI = 9;
    public static final int ERROR_EMPLOYEE_CODE = 10;
    public static final int SUCCESS = 1;

    public static final String ERROR_AUTHENTICATION_MSG = "This device is not authorized for using this application";
    public static final String ERROR_AUTHORIZATION_MSG = "Invalid merchandiser code";
    public static final String ERROR_NETWORK_MSG = "Something wrong with the request, Please ensure you are using right version";
    public static final String ERROR_VERSION_MSG = "A new version with updated features is now available. Press update to download";


    public static Message getMessage(int id) {
        Message message = new Message();
        message.setId(id);
        // Ids without a case, such as STATUS_NORMAL, SUCCESS, ERROR_IMEI, ERROR_EMPLOYEE_CODE or
        // any other value, get a Message with only the id set.
        switch (id) {
            case ERROR_AUTHENTICATION:
                message.setDescription(ERROR_AUTHENTICATION_MSG);
                break;
            case ERROR_AUTHORIZATION:
                message.setDescription(ERROR_AUTHORIZATION_MSG);
                break;
            case ERROR_NETWORK:
                message.setDescription(ERROR_NETWORK_MSG);
                break;
            // This is the last case, so its missing break lets nothing fall through.
            case ERROR_VERSION:
                message.setDescription(ERROR_VERSION_MSG);
        }
        return message;
    }

}
