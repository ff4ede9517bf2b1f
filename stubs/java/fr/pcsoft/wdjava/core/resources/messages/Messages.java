package fr.pcsoft.wdjava.core.resources.messages;

/** Stands in for the runtime class of that name: the runtime's messages, by key, with %1, %2 ... filled. */
public final class Messages {
    private Messages() {
    }

    public static String get(String message, String... parametres) {
        return getMessage(message, parametres);
    }

    public static String getText(String message) {
        return message;
    }

    public static String getErrorText(String message) {
        return message;
    }

    public static String getMessage(String message, String... parametres) {
        for (int i = parametres.length; i >= 1; i--) {
            message = message.replace("%" + i, parametres[i - 1]);
        }
        return message;
    }
}
