/*
 * Turns speech into a search. startListening asks the platform recognizer to listen, and onResults
 * writes the top result into the homepage's search field, where it acts like typed text. It must
 * be built once the fragment has an activity, because the recognizer is created from getActivity.
 */
package com.bellevik.studentpicker.home;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

public class VoiceSearchManager implements RecognitionListener {
  private final HomepageFragment homepage;
  private final SpeechRecognizer speechRecognizer;

  public VoiceSearchManager(HomepageFragment homepage) {
    this.homepage = homepage;
    speechRecognizer = SpeechRecognizer.createSpeechRecognizer(homepage.getActivity());
    speechRecognizer.setRecognitionListener(this);
  }

  public void startListening() {
    speechRecognizer.startListening(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH));
  }

  @Override
  public void onResults(Bundle results) {
    // Results are ordered best first, so ["beta", "alpha"] sets the query to "beta".
    homepage.searchInput.setText(results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0));
  }

  @Override public void onReadyForSpeech(Bundle params) {}
  @Override public void onBeginningOfSpeech() {}
  @Override public void onRmsChanged(float rmsdB) {}
  @Override public void onBufferReceived(byte[] buffer) {}
  @Override public void onEndOfSpeech() {}
  /**
   * Errors are ignored, which leaves the search text as it was.
   */
  @Override public void onError(int error) {}
  @Override public void onPartialResults(Bundle partialResults) {}
  @Override public void onEvent(int eventType, Bundle params) {}
}
