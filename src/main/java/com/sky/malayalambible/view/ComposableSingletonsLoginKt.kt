package com.sky.malayalambible.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.sky.malayalambible.R
import com.sky.malayalambible.getNonScaledSp

internal object ComposableSingletonsLoginKt {
    internal val lambda_1 = composableLambdaInstance(
        -2138239490,
        false,
        ComposableSingletonsLoginKtClosure
    ) as Function2<Composer, Int, Unit>

    internal val lambda_2 = composableLambdaInstance(
        -1985085529,
        false,
        ComposableSingletonsLoginKtClosure2
    ) as Function2<Composer, Int, Unit>

    // Content of the "continue with Facebook" button: icon followed by a centered label.
    internal val lambda_3 = composableLambdaInstance(
        1539732242,
        false
    ) { it: RowScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(
                    1539732242,
                    changed,
                    -1,
                    "com.sky.malayalambible.view.ComposableSingletons\$LoginKt.lambda-3.<anonymous> (Login.kt:467)"
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.fillMaxWidth()
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_facebook),
                    contentDescription = "Subscription Icon",
                    modifier = Modifier
                        .size(30.dp)
                        .padding(start = 10.dp)
                )
                Text(
                    text = stringResource(id = R.string.continue_with_facebook),
                    textAlign = TextAlign.Center,
                    fontFamily = FontFamily(Font(R.font.regular)),
                    modifier = Modifier.fillMaxWidth(1f),
                    fontSize = getNonScaledSp(16),
                    color = Color.Black,
                )
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    } as Function3<RowScope, Composer, Int, Unit>
}
