/*
 * Holds state shared across the whole process: a fixed list of 40 Inspiration entries (each built
 * from two ints and a long text), a countdown length, two flags, a coroutine scope, and a LiveData
 * that receives countdown strings. Every member is static, so all callers share one copy from the
 * first access to the class until the process ends. countDown reads CACHE_TTL_SECONDS when it is
 * called, starts an Android CountDownTimer, writes a six-digit hours-minutes-seconds string into
 * remainingTime on each tick, and writes a zero string when the timer finishes.
 */
package app.prompts;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import app.model.Inspiration;

import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The class is abstract and has only static members, so it cannot be created with new; code
 * reaches it through the class name. The first such access runs all static initialisation at once,
 * which builds the 40 list entries and the scope. That scope pairs a SupervisorJob with no parent
 * and the main dispatcher. As a result, coroutines launched in it run on the main thread, a
 * failing child does not cancel its siblings, and nothing in this class ever cancels the scope.
 */
public abstract class PromptRepository {
  /**
   * Countdown length in seconds. The field is public, static and not final, so any code may change
   * it; countDown reads it only while building a timer, so a change affects later calls and never
   * a timer that is already running. The default of 7200 gives 7,200,000 ms, which is two hours.
   * Multiplying by 1000L makes the product a long, so values above 2,147,483 seconds do not wrap
   * around as an int product would. Values of 360000 or more make the hours part three digits
   * wide, so the string is longer than six characters.
   */
  public static int CACHE_TTL_SECONDS = 7200;
  /**
   * started and isReady both start false and are shared by every caller. Nothing in this class
   * sets them, so their state depends entirely on the code that assigns them.
   */
  public static boolean started = false;
  /**
   * Neither flag is volatile or guarded by a lock. A write made on one thread is therefore
   * guaranteed to be seen on another only through some other happens-before link, such as both
   * threads running on the main thread. Because the fields are public, readers and writers
   * anywhere in the program share the same two values with no coordination.
   */
  public static boolean isReady = false;
  /**
   * scope and remainingTime get no initialiser here. Each is assigned exactly once in the
   * static block below, as a final static field must be.
   */
  public static final CoroutineScope scope;
  /**
   * The field is public and typed as MutableLiveData, so any code, not only countDown, can write
   * to it. It holds no value until the first write: getValue returns null until then, and an
   * observer attached earlier receives nothing. Because LiveData keeps its latest value, an
   * observer that becomes active partway through a countdown gets the most recent tick straight
   * away. The values written here are strings of at least six digits, and each finished timer
   * writes "000000".
   */
  public static final MutableLiveData<String> remainingTime;

  // Built-in sample prompts, each with its preview drawable.
  public static final List prompts = CollectionsKt.listOf(
      new Inspiration(1, 2131230956, "a girl in a swimsuit, swimming underwater, Underwater Diffusion, Sunlight Scattering in Water, photography photo, 32k uhd"),
      new Inspiration(2, 2131230957, "Photo of boat in bottle, mesmerizing miniature world in glass. Intricately crafted boat with exquisite details sails gracefully on imaginary sea, tiny mast reaching up. Bottle is art displaying skill and precision of masterpiece. Soft diffused light bathes scene, shadows enhance realism of miniaturized vessel. From intricate rigging to tiny waves on bottle sides, elements precisely captured. Photo seizes magic of art form, transporting viewers into imaginative, wondrous world"),
      new Inspiration(3, 2131230958, "A striking anime-style full-body illustration of a girl in radiant, gold Saint Seiya-inspired armor with a bold, lingerie-like design, accentuating her exposed chest, waistline, and thighs. Against a vivid, starry sky backdrop, she strikes a commanding pose, her messy hair adding dynamic energy. Rendered in hyper-HD with cinematic lighting, glittering highlights, god rays, and ray tracing, the artwork showcases intricate textures, rich saturation, film grain, and impeccable anatomical accuracy, creating a mesmerizing and lifelike masterpiece."),
      new Inspiration(4, 2131230959, "An enchanting transformation from a serene field of still flowers to a lively animated scene. Flower seeds sprout delicate, colorful wings, resembling butterflies, and take flight, dancing gracefully in the wind. As they soar across the scene, they leave behind a shimmering trail of sparkles, creating a magical, dreamlike atmosphere"),
      new Inspiration(5, 2131230960, "A highly realistic, ultra-detailed photo of Robert Oppenheimer with an atomic explosion subtly depicted on his hat. The image captures intricate details, with lifelike textures and lighting, showcasing a high-quality, 4K resolution portrait."),
      new Inspiration(6, 2131230961, "A serene watercolor painting depicting a young girl with soft, flowing hair, standing in a lush, sunlit meadow. She is gently releasing a handful of colorful butterflies into the air, their delicate wings glowing in the soft sunlight. The background features a dreamy blend of pastel hues with wildflowers and a light blue sky dotted with faint, fluffy clouds. The scene is rendered in ultra-high detail, with a 32k resolution, capturing every subtle brushstroke and vibrant color transition."),
      new Inspiration(7, 2131230962, "An athletic full-body splash art of Velma Dinkley, rendered in a fantastical, hyper-detailed style. The piece features bright, complementary colors with dynamic paint splashes, heavy brushstrokes, and dripping effects, blending oil painting textures with a vibrant splash screen aesthetic. Designed as a fantasy concept art masterpiece, the artwork showcases intricate contour details, a realistic yet imaginative look, and a striking Unreal Engine-inspired finish in 8K UHD resolution, evoking the style of DeviantArt\u2019s finest creations."),
      new Inspiration(8, 2131230963, "A fallen archangel with a decayed, biomechanical appearance, featuring eerie, nightmarish details and glowing yellow eyes that pierce through the darkness. The scene is illuminated by vibrant splashes of teal and magenta, with bioluminescent elements and ethereal light particles adding to its unsettling allure. The composition exudes a surreal, otherworldly atmosphere, inspired by Mschiffer\u2019s style, designed as highly detailed UHD wallpaper art, perfect for captivating and haunting visuals. a comenvironmentent"),
      new Inspiration(9, 2131231121, "An ultra-high-definition 32k background depicting the Milky Way Galaxy vividly stretching across a star-filled night sky over a surreal, other worldly seascape. At the center of the scene, a magnificent sailing ship with sails crafted from shimmering, colorful nebulae glows with a celestial aura. The calm, glass-like waters reflect both the ship and the cosmic expanse above, creating an ethereal and immersive mirror effect. The environment is rendered with breathtaking realism, showcasing intricate details, vibrant colors, and a sense of infinite wonder, blending the majestic beauty of space with the tranquility of the sea."),
      new Inspiration(10, 2131231090, "A flower with crystals on it UHD illustration of a flower adorned with intricate,in the style of delicately rendered landscapes, ethereal illustrations, light city, rendered in cinema4d, light indigo and white, uhd image, flowing fabrics ,a real environment"),
      new Inspiration(11, 2131231091, "An abstract depiction of a jellyfish gracefully floating in a sea of vibrant, dynamic colors, surrounded by intricate coral formations. The scene features the signature artistic style of Mike Campau, blending realism with surreal, vivid hues. The jellyfish exhibits fluid, ethereal movements with glowing, translucent tendrils, harmonizing with the colorful underwater environment. Rendered in breathtaking 32k resolution, the composition captures the beauty and wonder of a real aquatic setting with an imaginative and artistic twist."),
      new Inspiration(12, 2131231092, "A plucky dog in a billowing flight suit paddles its paws in mid-air, floating within the confined, weightless interior of a shuttle. The whimsical scene captures the dog's endearing disorientation as it struggles to find its footing, with tufts of fur and the suit\u2019s fabric drifting freely in zero gravity. The comical charm of determined paws and floating fur highlights the amusing yet heartfelt struggle against weightlessness."),
      new Inspiration(13, 2131231093, "A highly detailed, side-view close-up of a Rhizostoma pulmo jellyfish, rendered with a gaunt yet brilliantly colored, rubbery-looking body illuminated under dramatic light. The composition combines intricate filigree textures, fractal art elements, and Ebru-inspired patterns, evoking a surreal blend of organic and abstract beauty. Inspired by Richard Mortensen and Quintessa, the scene is richly colored,zoomorphic, and rendered with forensic photographic precision. Enhanced with Fujicolor Superia X-TRA 400 tones and upscaled using AI for high-quality printing, it creates a mesmerizing, light-painted visual on a stark black background."),
      new Inspiration(14, 2131231094, "A baby dragon, smiling expression, full frontal body, sitting posture, fat body, warm color, Bubble Mart style, very cute, cartoon realistic, rendered with oc renderer, 3D model effect, high-definition details, 8k, White background"),
      new Inspiration(15, 2131231095, "Whispers of Metallic Giants: Dawn's Enchanted Meadow Paint a vivid visual tale where surreal metallic creatures loom tall against the soft hues of dawn in a vast meadow. These towering beings, their surfaces reflecting the sunlight, cast whimsical shadows on the landscape below. Captured from a low angle, their intricate textures and enormous forms contrast against a softly shaded violet sky. Infuse this composition with the enchanting essence of Emma Campbell's style"),
      new Inspiration(16, 2131231096, "((best quality)), digital illustration, RGB, Dark colors, view of an insanely detailed bridge, vangogh swirls, hyper details, UHD, 8k, style of Clive Barker and Ivan Bilibin"),
      new Inspiration(17, 2131231097, "Design a whimsical and vibrant bedroom from the world of 'Biomutant.' Create a space that captures the game's unique blend of post-apocalyptic beauty and mutated creatures. Feature a bed with an eclectic mix of salvaged materials and natural elements, surrounded by hanging plants and colorful textiles. Use warm, natural lighting to evoke a sense of adventure and exploration. Adorn the walls with hand-painted murals depicting lush landscapes and fantastical creatures."),
      new Inspiration(18, 2131231098, "A hyper-realistic sculpture of a girl made from white Versace marble, emerging from a swirling flame. Her fiery hair seems to ignite with energy, sculpted with intricate, porcelain-like details. The figure's complex features are rendered in 8K resolution using Octane, showcasing ultra-realism in every aspect\u2014 from the delicate folds of her sculpted marble form to the lifelike, radiant glow of her hair. The scene incorporates realistic environmental lighting and a minimalist, geometric ornamentation in the background, enhancing the figure\u2019s sculptural beauty. The fine details capture the essence of porcelain and marble, blending art with photography in a stunning, lifelike sculptural relief."),
      new Inspiration(19, 2131231099, "Mystical Meow: Design an abstract scene that evokes a sense of mystery and allure, reminiscent of a cat's enigmatic presence. Incorporate deep, rich colors and layered"),
      new Inspiration(20, 2131231100, "HyperRealistic hyper detailed epic album cover art of a centered shot of a girl in a long dress with flowers twirling in front of the ethereal bright nebula night sky, crystal glass moon dripping, splash art Brian Kesinger, Tristan Eaton, Tim Doyle, digital art, detailed background , 32k , UHD result"),
      new Inspiration(21, 2131231101, "Painting type: Alphonse Mucha style poster with the theme of a woman with, [natural skin color] blue flower crown on her head"),
      new Inspiration(22, 2131231102, "A painting, model submerged in water, gracefully interacting with colorful fish, otherworldly beauty, masterpiece, 8k, in the dreamlike style of Salvador Dal\u00ed"),
      new Inspiration(23, 2131231103, "Happy white puppy with superpowers flying through the sky city skyline, coudy sky , real envoirnment"),
      new Inspiration(24, 2131231104, "An ultra-high-quality digital illustration depicting an insanely detailed flower landscape bathed in the vibrant hues of a breathtaking sunset. The scene is infused with bright RGB colors and swirling, dreamlike patterns reminiscent of Van Gogh's signature strokes, combined with the surreal and intricate style of Clive Barker. The landscape is a wild dream brought to life, with hyper-detailed flowers and natural elements blending seamlessly into the vivid, swirling circles of the sky. Rendered in UHD 8K resolution, this composition captures the beauty and mystique of a natural view in stunning, surreal detail."),
      new Inspiration(25, 2131231105, "Blossoming Horizon: Beyond Reality: Craft an awe-inspiring 8K image. Woman is standing here , Background her , a profusion of bioluminescent flowers blooms, replacing conventional organs. The air is alive with the fluttering of tiny butterflies, their pixel art wings capturing a sense of motion and enchantment. Volumetric lighting plays across the scene, rendering a mesmerizing tableau that seamlessly blends , 8k , UHD , natural scenario"),
      new Inspiration(26, 2131231106, "The eyes shine with soft glow, breathtaking reflections, hyperrealistic cinematography, an ultra-detailed, ultra-realistic photographic image of a middle age girl, beautiful face, beautiful gray eyes, formal attire dress, long hair, fog wearing a crown and smoky background , 32k abstract art , natural"),
      new Inspiration(27, 2131231107, "Hyper-detailed sculpture of a powerful Greek god with an intricately crafted, stoic face exuding godlike strength. Chest-up portrait showcasing photorealistic textures and masterful craftsmanship, with shadows enhancing depth and grandeur. Dim red ambient light adds ancient mystique. Background features blurred ancient Greek structures in warm brown tones. Rendered in 32K resolution for breathtaking detail and divine artistry."),
      new Inspiration(28, 2131231108, "Create a captivating scene of illuminated castles nestled among wild, oversized mushrooms, surrounded by vibrant greenery in a lush, natural environment. The castles feature intricate, glowing details, blending a fancy, ornate style with the magical charm of the setting. Soft, atmospheric lighting enhances the rich textures of the mushrooms and foliage, casting a dreamlike glow. Rendered in stunning 4K resolution, the composition captures the harmony between fantastical architecture and the natural world, creating an enchanting and immersive visual experience."),
      new Inspiration(29, 2131231109, "Create an ultra-high-quality digital image of a fairy princess with a delicate flower crown adorning her head and shimmering dragonfly wings gracefully emerging from her back. She has a fair skin tone, striking blue eyes, and vibrant, multi-colored hair that complements her equally colorful eyes. Her flawless skin glows softly, and a single lily is tucked into her hair, accompanied by intricate flower jewelry. Set in a dark, mystical forest with a marshy landscape, the scene sparkles with the soft light of fireflies and magical glimmers. Rendered with ultra-detailed textures and a natural, immersive environment in UHD, the composition captures an enchanting, otherworldly beauty"),
      new Inspiration(30, 2131231110, "Templesmith goddess of divine worlds, with detailed facial skin, in a fantastic dress woven with fractal energy, the girl radiates a phantom aura of Light painting her soul. In the background space structures of planets of unexplored civilizations in the style of Paul Lehr glow and radiate magical light, penetrating all the space around. Hyperdetailed photorealism, 108 megapixels, amazing depth, glowing rich colors, powerful imagery, psychedelic Overtones"),
      new Inspiration(31, 2131231111, "Futuristic aerospace fighter with gilt texture, dynamic light and shadow effects, ultra-detailed design."),
      new Inspiration(32, 2131231112, "Black-and-white pencil sketch of a three-eyed owl perched on the Tree of Life, intricate and detailed."),
      new Inspiration(33, 2131231113, "A small green transparent perfume bottle surrounded by white lilies, with a single lily on the right side, illuminated by warm sunlight in 32K UHD clarity."),
      new Inspiration(34, 2131231114, "Scifi cyberpunk futuristic cybernetic samirai armor with samurai armor riding an motorcycle, key art, splash art, amazing artstation concept art"),
      new Inspiration(35, 2131231115, "A charming mermaid gracefully swimming with friendly fish in a vibrant underwater paradise, captured in stunning 32K UHD."),
      new Inspiration(36, 2131231116, "RAW Photo, taken with Provia, trending on CGSociety, a close up of a black rose , made of dark black, trending digital fantasy 3D render photo, full of colorful vegetation, computer vision, looking directly at the viewer, rave inspired, bioart, the artist has used bright, prana, best of ArtStation, garish, cinematic lighting , all boundries lighlighted with pink color , fancy DSLR ,cinematic effect"),
      new Inspiration(37, 2131231117, "Galaxy starry night by Vincent van Gogh"),
      new Inspiration(38, 2131231118, "The Elden Ring: An expansive fantasy universe, intricate lore, challenging gameplay, unique character design, rich storytelling"),
      new Inspiration(39, 2131231119, "Action-realism intensive, Hyper realistic-cinematic overdetailed intricate details. Breathtaking reflections and masterpiece imagery, stunning expression. Over detailed, ultra-realistic, hyper-realistic, Octane render, Natural light photo of the Viking is furious"),
      new Inspiration(40, 2131231120, "A vast blue expanse stretched as far as the eye could see, its surface shimmering in the light of the rising sun. Gentle waves rolled across the water, their rhythm a soothing accompaniment to the cries of seagulls wheeling above. A light salty breeze carried the tang of the ocean on every inhale. An air of tranquility and raw natural beauty pervaded the scene, evoking feelings of awe for the power , evening sky , birds on sky , rest sun")
  );

  static {
    // Runs after prompts is built, because Java executes static field initialisers and static
    // blocks in source order. If building the scope throws, class initialisation fails. The first
    // access then gets ExceptionInInitializerError and every later access gets
    // NoClassDefFoundError, which also makes prompts, the TTL and the flags unreachable.
    scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    // Created once per class load and shared by every user of remainingTime.
    remainingTime = new MutableLiveData<>();
  }

  /**
   * Counts the offer time (CACHE_TTL_SECONDS) down to zero, posting the time left each second to
   * remainingTime as six digits, hours, minutes and seconds ("015930"). Call it on the main thread.
   */
  public static void countDown() {
    // Each call builds and immediately starts a new timer lasting CACHE_TTL_SECONDS * 1000 ms,
    // with a one-second interval. No reference to the timer is kept, so it cannot be cancelled
    // through this class. If countDown is called again while a timer is running, two timers write
    // to remainingTime in turn. The timer delivers onTick and onFinish through a Handler on the
    // thread that created it, which is why the calling thread matters for the setValue calls
    // below.
    new CountDownTimer(CACHE_TTL_SECONDS * 1000L, 1000L) {
      // The timer calls this with the milliseconds still left, roughly once per interval. The
      // value need not be a whole multiple of 1000, which is why it is floored to seconds on the
      // next line.
      @Override
      public void onTick(long millisLeft) {
        // Integer division drops the leftover milliseconds, so 5,430,999 ms becomes 5430 s. The
        // display therefore rounds down: it shows a second less than the exact time rather than
        // more.
        long seconds = millisLeft / 1000L;
        // Splits the seconds into hours, minutes within the hour and seconds within the minute;
        // seconds / 60L % 60L groups left to right as (seconds / 60) % 60. For 5430 s: 5430 / 3600
        // = 1, 5430 / 60 = 90 and 90 % 60 = 30, and 5430 % 60 = 30, which gives "013030". Each
        // part is zero-padded to two digits, and Locale.US keeps the digits ASCII whatever the
        // device locale is. setValue accepts only the main thread, and LiveData throws
        // IllegalStateException on any other.
        remainingTime.setValue(String.format(Locale.US, "%02d%02d%02d", seconds / 3600L, seconds / 60L % 60L, seconds % 60L));
      }

      // Called once, when the time left reaches zero. CountDownTimer stops ticking once less than
      // one interval remains and then calls onFinish, so the last tick shows one second or more.
      // Without this write, remainingTime would keep that non-zero value after the countdown ends.
      @Override
      public void onFinish() {
        // The literal has the same six-character shape as the tick values, so readers that split
        // the string into three two-digit parts handle it the same way. It also goes through
        // setValue, so the main-thread rule applies here as well.
        remainingTime.setValue("000000");
      }
    }.start();
  }
}
