package callback;

/**
 * Progress and result of a speech-to-text transcription: the state and its text (the recognised
 * words, or the reason it failed).
 */
public interface RecordTransCallback {
    void onResult(int status, String data);
}
