/*
 * Drives the project's classes under Robolectric and prints what they report: module infos and the
 * module each of two React packages returns for the name "Calratia", the view manager's name and
 * view class, the events a rich text input dispatches while it is edited and styled, and what
 * certificate pinning does to an HTTPS connection and a Cronet builder. Each section only prints
 * and nothing is asserted, so the output has to be read by eye.
 */
package app.example;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;

import app.calratia.CalratiaPackage;
import app.view.NitroViewManager;

import com.facebook.react.BaseReactPackage;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.events.Event;
import com.jalderix.nitro.mmkv.MMKVPackage;
import com.jalderix.nitro.nitrofetch.CertificatePinning;
import com.swmansion.enriched.textinput.EnrichedTextInputView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.chromium.net.CronetEngine;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host: React Native's part is done with the stand-ins in stubs/, Android's by
 * Robolectric, and everything printed is computed by the project's own classes.
 * Run with: mvn -q -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
  @Test
  public void run() throws Exception {
    // One React context serves every section, and the rich text input's events are read back from
    // this context's dispatcher further down.
    ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());

    System.out.println("== Packages");
    // Both packages are asked for the same module name, so the output shows which one answers to
    // "Calratia" and what the other one returns.
    for (BaseReactPackage reactPackage : new BaseReactPackage[] {new CalratiaPackage(), new MMKVPackage()}) {
      String name = reactPackage.getClass().getSimpleName();
      System.out.println(name + " module infos: " + reactPackage.getReactModuleInfoProvider().getReactModuleInfos());
      System.out.println(name + " module \"Calratia\": " + reactPackage.getModule("Calratia", context));
    }

    System.out.println("== View manager");
    NitroViewManager viewManager = new NitroViewManager();
    System.out.println("name: " + viewManager.getName() + ", creates: " + viewManager.createViewInstance(context).getClass().getName());

    System.out.println("== Rich text input");
    EnrichedTextInputView input = new EnrichedTextInputView(context);
    // Both emit flags are set before any edit, so the edits below dispatch onChangeHtml and
    // onChangeText events.
    input.setShouldEmitHtml(true);
    input.setShouldEmitOnChangeText(true);
    input.getText().insert(0, "Hello world");
    input.getText().append("\nSecond paragraph");
    // A collapsed selection at 3 lies inside the first paragraph, "Hello world", so the alignment
    // applies to the paragraph that holds that offset.
    input.setSelection(3);
    input.getAlignmentStyles().setAlignment("center");
    System.out.println("alignment at 3: " + input.getAlignmentStyles().getAlignment());
    // The style JSON applies to this range; -65536 is the 32-bit value 0xFFFF0000, which
    // HtmlConverter's hex would write as #ff0000ff.
    input.setSelection(7, 12);
    input.getCustomStyles().applyStyleJson("{\"foregroundColor\": -65536, \"fontSize\": 20}");
    // Moving the cursor to the text end puts it in the second paragraph, which no call aligned.
    input.setSelection(input.getText().length());
    System.out.println("alignment at the end: " + input.getAlignmentStyles().getAlignment());
    String lastHtml = null;
    // Events print in dispatch order, and each onChangeHtml overwrites lastHtml, so the HTML kept
    // is the one sent last.
    for (Event event : context.getEventDispatcher().getDispatchedEvents()) {
      System.out.println("event " + event.getEventName() + " " + event.getEventData());
      // If no onChangeHtml event was dispatched, lastHtml stays null and prints as "null".
      if (event.getEventName().equals("onChangeHtml")) {
        lastHtml = String.valueOf(event.getEventData().get("value"));
      }
    }
    System.out.println("last HTML: " + lastHtml);

    System.out.println("== Certificate pinning");
    // The pinning code reads its configuration from the context's assets, so this context serves
    // the example file as that asset.
    Context app = appWithPinningFile(Paths.get("example", "nitro-fetch-pinning.json").toFile());
    HttpsURLConnection connection = (HttpsURLConnection) new URL("https://api.example.com/").openConnection();
    // The original factory is kept so it can be compared by identity; any different factory
    // afterwards means configureConnection replaced it.
    SSLSocketFactory platformFactory = connection.getSSLSocketFactory();
    CertificatePinning.INSTANCE.configureConnection(connection, app);
    System.out.println("HTTPS connection gets the pinning socket factory: " + (connection.getSSLSocketFactory() != platformFactory));
    CronetEngine.Builder builder = new CronetEngine.Builder();
    // The same pinning file fills the builder, and its bypass flag and pins are then read back as
    // plain fields.
    CertificatePinning.INSTANCE.configureBuilder(builder, app);
    System.out.println("engine pin bypass: " + builder.pinningBypass);
    for (CronetEngine.Pin pin : builder.pins) {
      System.out.println("pinned " + pin.host + ": " + pin.hashes.size() + " hash(es), includeSubdomains "
          + pin.includeSubdomains + ", until " + pin.expiration.toInstant());
    }
  }

  /** The app's package, with the given file as its asset nitro-fetch-pinning.json. */
  private static Context appWithPinningFile(File pinningFile) throws Exception {
    // A temporary zip plays the APK that holds the single asset, and deleteOnExit removes it when
    // the JVM exits.
    File apk = File.createTempFile("app", ".apk");
    apk.deleteOnExit();
    // The try block closes the zip, so its central directory is written before the AssetManager
    // opens the file.
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
      zip.putNextEntry(new ZipEntry("assets/nitro-fetch-pinning.json"));
      zip.write(Files.readAllBytes(pinningFile.toPath()));
    }
    // AssetManager's no-argument constructor and addAssetPath are hidden platform API, so both are
    // reached by reflection.
    AssetManager assets = AssetManager.class.getDeclaredConstructor().newInstance();
    AssetManager.class.getMethod("addAssetPath", String.class).invoke(assets, apk.getPath());
    // Only getAssets is overridden; every other call goes to the Robolectric application.
    return new ContextWrapper(RuntimeEnvironment.getApplication()) {
      @Override
      public AssetManager getAssets() {
        return assets;
      }
    };
  }
}
