package su.selleria.core.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1011;
import net.minecraft.class_1046;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Environment(EnvType.CLIENT)
@Mixin(class_1046.class)
public class PlayerSkinTextureMixin {

    /**
     * Forces alpha to 255 over the half-open box [x1,x2)×[y1,y2), keeping the colour channels.
     */
    private static void stripAlpha(class_1011 image, int x1, int y1, int x2, int y2) {
        // Маска с полным значением альфа канала
        int alphaMask = 255 << 24;
        for (int x = x1; x < x2; ++x) {
            for (int y = y1; y < y2; ++y) {
                // Получем пиксель в координатах
                int pixel = image.method_4315(x, y);
                // ARGB: A -> FF
                pixel = alphaMask | pixel;
                // Ставим обновленный пиксель
                image.method_4305(x, y, pixel);
            }
        }
    }

    /**
     * Clears alpha in the box only when every pixel has alpha of at least 128. A single more
     * transparent pixel leaves the box untouched.
     */
    private static void stripColor(class_1011 image, int x1, int y1, int x2, int y2) {
        // Если хоть один пиксель прозрачный, ничего не меняем
        for (int x = x1; x < x2; ++x) {
            for(int y = y1; y < y2; ++y) {
                int pixel = image.method_4315(x, y);
                if ((pixel >> 24 & 255) < 128) {
                    return;
                }
            }
        }

        // Если все ок, оставляем каналы ARGB c нулевым A каналом, т.е. пустота
        for (int x = x1; x < x2; ++x)
            for(int y = y1; y < y2; ++y)
                image.method_4305(x, y, image.method_4315(x, y) & 16777215);
    }

    /**
     * Returns either the input or a new image. When it converts a legacy skin, the input is
     * closed.
     */
    @Overwrite
    @Nullable
    private class_1011 method_22798(class_1011 image) {
        // Базовый размер скина
        int imageWidth = 64;
        int imageHeight = 64;

        int height = image.method_4323();
        int width = image.method_4307();

        // Doubles the 64 base until it covers the image. A 128×128 skin gives scaleFactor 2, and a
        // 128×64 skin also gives 2.
        int scaleFactor = 1;
        // Ширина и высота скейлятся пока они не будут нужного размера скина, а факторт увеличивается
        while(imageWidth < width || imageHeight < height) {
            imageWidth *= 2;
            imageHeight *= 2;
            scaleFactor *= 2;
        }

        // Легаси скин имеет высоту 32 x фактор (64 x 32)
        boolean legacySkin = height == 32 * scaleFactor;
        // Conversion must come before the alpha passes, because their lower box (y 48..64) exists
        // only in the 64-tall layout.
        if (legacySkin) {
            // Конвертим легаси в VANILLA
            class_1011 newImage = new class_1011(64 * scaleFactor, 64 * scaleFactor, true);

            // Копируем старое изображение в новое
            newImage.method_4317(image);
            // The input is closed right after copying. From here on only the new image is used and
            // returned.
            image.close();
            image = newImage;
            // Очищаем нижнюю половину
            newImage.method_4326(0 * scaleFactor, 32 * scaleFactor, 64 * scaleFactor, 32 * scaleFactor, 0);
            // Верх и низ ноги зеркально копируем на левую ногу
            newImage.method_4304(4 * scaleFactor, 16 * scaleFactor, 16 * scaleFactor, 32 * scaleFactor, 4 * scaleFactor, 4 * scaleFactor, true, false);
            newImage.method_4304(8 * scaleFactor, 16 * scaleFactor, 16 * scaleFactor, 32 * scaleFactor, 4 * scaleFactor, 4 * scaleFactor, true, false);
            // И её боковые стороны
            newImage.method_4304(0 * scaleFactor, 20 * scaleFactor, 24 * scaleFactor, 32 * scaleFactor, 4 * scaleFactor, 12 * scaleFactor, true, false);
            newImage.method_4304(4 * scaleFactor, 20 * scaleFactor, 16 * scaleFactor, 32 * scaleFactor, 4 * scaleFactor, 12 * scaleFactor, true, false);
            newImage.method_4304(8 * scaleFactor, 20 * scaleFactor, 8 * scaleFactor, 32 * scaleFactor, 4 * scaleFactor, 12 * scaleFactor, true, false);
            newImage.method_4304(12 * scaleFactor, 20 * scaleFactor, 16 * scaleFactor, 32 * scaleFactor, 4 * scaleFactor, 12 * scaleFactor, true, false);
            // Руку зеркально копируем на левую руку
            newImage.method_4304(44 * scaleFactor, 16 * scaleFactor, -8 * scaleFactor, 32 * scaleFactor, 4 * scaleFactor, 4 * scaleFactor, true, false);
            newImage.method_4304(48 * scaleFactor, 16 * scaleFactor, -8 * scaleFactor, 32 * scaleFactor, 4 * scaleFactor, 4 * scaleFactor, true, false);
            newImage.method_4304(40 * scaleFactor, 20 * scaleFactor, 0 * scaleFactor, 32 * scaleFactor, 4 * scaleFactor, 12 * scaleFactor, true, false);
            newImage.method_4304(44 * scaleFactor, 20 * scaleFactor, -8 * scaleFactor, 32 * scaleFactor, 4 * scaleFactor, 12 * scaleFactor, true, false);
            newImage.method_4304(48 * scaleFactor, 20 * scaleFactor, -16 * scaleFactor, 32 * scaleFactor, 4 * scaleFactor, 12 * scaleFactor, true, false);
            newImage.method_4304(52 * scaleFactor, 20 * scaleFactor, -8 * scaleFactor, 32 * scaleFactor, 4 * scaleFactor, 12 * scaleFactor, true, false);
        }

        // Голова без прозрачности
        stripAlpha(image, 0, 0, 32 * scaleFactor, 16 * scaleFactor);
        // Only legacy skins get the hat check; other skins keep their hat layer as drawn.
        if (legacySkin)
            // Для легаси скина очищаем слой шляпы, если он полностью непрозрачный
            stripColor(image, 32 * scaleFactor, 0, 64 * scaleFactor, 32 * scaleFactor);
        // Тело, руки и ноги без прозрачности
        stripAlpha(image, 0, 16 * scaleFactor, 64 * scaleFactor, 32 * scaleFactor);
        // Левые рука и нога без прозрачности
        stripAlpha(image, 16 * scaleFactor, 48 * scaleFactor, 48 * scaleFactor, 64 * scaleFactor);

        return image;
    }

}
