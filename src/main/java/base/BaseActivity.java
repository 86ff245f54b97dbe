package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common parent of the app's screens. The screens need nothing beyond AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
